#!/usr/bin/env python3
"""Stand-in for the web sites the MOA collectors read (Naver news and its comment API, Yelp, Booking,
Expedia, Agoda, TripAdvisor). HtmlUtil sends every request to http://127.0.0.1:PORT/<original host>/<path>
when the setting moa.collect.site.address points here. The pages and JSON are built from data.json
(articles, hotels, reviews) in the form each collector parses, with the search, paging, offset and
language filters of each request applied.

usage: python3 stubs/web/site.py PORT [data.json]
"""
import html, json, os, sys, time
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA = json.load(open(sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), 'data.json'), encoding='utf-8'))


def hotels(site):
    return [h for h in DATA['hotels'] if h['site'] == site]


def find_hotel(site, key):
    for h in hotels(site):
        if key and (h.get('id') == key or h['slug'] in key):
            return h
    return None


def ms(text):
    return int(time.mktime(datetime.strptime(text, '%Y-%m-%d %H:%M').timetuple()) * 1000)


# ---- Naver news -------------------------------------------------------------------------------
def naver(path, q, body):
    if path.startswith('/main/search'):
        query, start, end = q.get('query', [''])[0], q.get('startDate', [''])[0], q.get('endDate', [''])[0]
        found = [a for a in DATA['news'] if start <= a['date'][:10] <= end and (query in a['title'] or query in a['body'])]
        page = max(int(q.get('page', ['1'])[0] or 1), 1)
        last = max((len(found) + 9) // 10, 1)
        rows = found[(min(page, last) - 1) * 10:min(page, last) * 10]  # past the last page the last page repeats
        links = ''.join('<li><a href="http://news.naver.com/main/read.nhn?oid=%s&aid=%s">%s</a></li>\n' % (a['oid'], a['aid'], html.escape(a['title'])) for a in rows)
        return 'text/html; charset=EUC-KR', ('<html><body><div class="content">\n<ul>\n%s</ul>\n</div><div class="aside">검색</div></body></html>' % links).encode('euc-kr')
    if path.startswith('/main/read.nhn'):
        a = next((a for a in DATA['news'] if a['oid'] == q.get('oid', [''])[0] and a['aid'] == q.get('aid', [''])[0]), None)
        if a is None:
            return None
        title = '<meta property="og:title" content="%s">' % html.escape(a['title']) if a['title'] else ''
        page = ('<html><head>%s</head><body>\n<div class="article_header"><a href="#" title="%s">언론사</a></div>\n'
                '<div class="sponsor">기사입력 <span class="t11">%s</span></div>\n<div id="articleBody">%s<!-- 구독버튼 --></div>\n'
                '<script>var src=commentUrl+"/comments/view.nhn?oid=%s&aid=%s";</script></body></html>') % (
            title, html.escape(a['writer']), a['date'], html.escape(a['body']), a['oid'], a['aid'])
        return 'text/html; charset=EUC-KR', page.encode('euc-kr')
    return None


def naver_comment(path, q, body):
    if path.startswith('/comments/view.nhn'):
        a = next((a for a in DATA['news'] if a['oid'] == q.get('oid', [''])[0] and a['aid'] == q.get('aid', [''])[0]), None)
        n = len(a['comments']) if a else 0
        return 'text/html; charset=EUC-KR', ('<div>댓글 <strong class="highlight">%d</strong></div>' % n).encode('euc-kr')
    if path.startswith('/api/comment/list.json'):
        gno = q.get('gno', [''])[0]  # news<oid>,<aid>
        oid, aid = gno[4:].split(',') if ',' in gno else ('', '')
        a = next((a for a in DATA['news'] if a['oid'] == oid and a['aid'] == aid), {'comments': []})
        size = int(q.get('pageSize', ['20'])[0])
        items = [{'commentNo': i + 1, 'content': c['text'], 'userNickname': c['writer'], 'lRegDate': ms(c['time']),
                  'replyCount': c['replies'], 'goodCount': c['good'], 'badCount': c['bad'], 'isBest': c['best'], 'deleted': False}
                 for i, c in enumerate(a['comments'][:size])]
        return 'application/json; charset=UTF-8', json.dumps({'success': True, 'result': {'commentList': items}}, ensure_ascii=False, separators=(',', ':')).encode()
    return None


# ---- Yelp -------------------------------------------------------------------------------------
def yelp(path, q, body):
    if path in ('', '/'):
        return 'text/html', b'<html><body>yelp</body></html>'
    h = find_hotel('yelp', path)
    if h is None:
        return None
    if '/review_feed/' not in path:
        return 'text/html; charset=utf-8', ('<html><body><h1>%s</h1></body></html>' % html.escape(h['name'])).encode()
    rows = sorted(h['reviews'], key=lambda r: r['date'], reverse=True)
    start = int(q.get('start', ['0'])[0] or 0)
    out = ''
    for r in rows[start:start + 20]:
        d = datetime.strptime(r['date'], '%Y-%m-%d')
        out += ('<div class="review review--with-sidebar" data-review-id="%s">\n<div class="i-stars i-stars--regular-%d" title="%d.0 star rating"></div>\n'
                '<span class="dropdown_user-name">%s</span>\n<span class="rating-qualifier">%d/%d/%d</span>\n<p lang="ko">%s</p>\n'
                '<div class="review-footer"></div>\n<div class="js-deanon-modal-container"></div></div>\n') % (
            r['id'], r['rating'], r['rating'], html.escape(r['writer']), d.month, d.day, d.year, html.escape(r['text']))
    return 'application/json', json.dumps({'review_list': out}, ensure_ascii=False).encode()


# ---- Booking ----------------------------------------------------------------------------------
def booking(path, q, body):
    if path.startswith('/hotel/'):
        h = find_hotel('booking', path[len('/hotel/'):].replace('.ko.html', ''))
        if h is None:
            return None
        page = ('<html><head><script>\nvar booking = { env: { b_hotel_id: \'%s\', hotelName: "%s",\n'
                '"b_query_params_with_lang_no_ext": \';label=gen173nr;sid=5d1f0e2a;dest_type=hotel\' } };\n</script></head><body></body></html>') % (h['id'], h['name'])
        return 'text/html; charset=utf-8', page.encode()
    if path.startswith('/reviewlist'):
        h = find_hotel('booking', q.get('aid', [''])[0])
        if h is None:
            return None
        offset, rows = int(q.get('offset', ['0'])[0] or 0), int(q.get('rows', ['10'])[0] or 10)
        out = '<ul class="review_list">\n'
        for r in sorted(h['reviews'], key=lambda r: r['date'], reverse=True)[offset:offset + rows]:
            d = datetime.strptime(r['date'], '%Y-%m-%d')
            inner = ''
            for kind, text in (('great', r.get('good')), ('poor', r.get('bad'))):
                if text:
                    inner += ('<div class="c-review__inner"><p class="c-review__row"><span class="-iconset-review_%s"></span>'
                              '<span class="c-review__body" lang="ko">%s</span></p></div>') % (kind, html.escape(text))
            reply = ''
            if r.get('reply'):
                reply = '<div class="c-review-block__response"><span class="c-review-block__response__body">%s</span></div>' % html.escape(r['reply']['text'])
            out += ('<li class="review_list_new_item_block" data-review-url="%s">\n<div class="c-review-block">'
                    '<span class="bui-avatar-block__title">%s</span><span class="bui-avatar-block__subtitle">%s</div>'
                    '<div class="bui-review-score__badge" aria-label="%s"> %s </div>'
                    '<h3 class="c-review-block__title c-review__title--ltr">%s</h3>%s%s'
                    '<span class="c-review-block__date">후기 작성일: %d년 %d월 %d일</span>'
                    '<input type="hidden" name="review_url" value="%s"></div></li>\n') % (
                r['id'], html.escape(r['writer']), html.escape(r.get('country', '')), r['rating'], r['rating'],
                html.escape(r['title']), inner, reply, d.year, d.month, d.day, r['id'])
        return 'text/html; charset=utf-8', (out + '</ul>').encode()
    return None


# ---- Expedia ----------------------------------------------------------------------------------
def expedia(path, q, body):
    if '/ugc/urs/api/hotelreviews/hotel/' in path:
        h = find_hotel('expedia', path.split('/hotel/')[1].strip('/'))
        if h is None:
            return None
        start, items = int(q.get('start', ['0'])[0] or 0), int(q.get('items', ['10'])[0] or 10)
        out = []
        for r in sorted(h['reviews'], key=lambda r: r['date'], reverse=True)[start:start + items]:
            v = {'reviewId': r['id'], 'hotelId': h['id'], 'userNickname': r['writer'], 'reviewSubmissionTime': r['date'], 'title': r['title'],
                 'ratingsOnly': False, 'reviewText': r['text'], 'positiveRemarks': r.get('good', ''), 'negativeRemarks': r.get('bad', ''),
                 'locationRemarks': '', 'ratingOverall': r['rating'], 'detectedLang': {'langCode': r['lang']}}
            if r.get('stay'):
                v['checkInDate'] = r['stay']
            if r.get('reply'):
                v['managementResponses'] = [{'date': r['reply']['date'], 'userNickname': r['reply']['writer'], 'response': r['reply']['text']}]
            out.append(v)
        return 'application/json; charset=utf-8', json.dumps({'reviewDetails': {'reviewCollection': {'review': out}}}, ensure_ascii=False).encode()
    h = find_hotel('expedia', path)
    if h is None:
        return None
    return 'text/html; charset=utf-8', ("<html><script>infosite.guid = '%s'; dctk._requestId = \"req-%s\";</script><h1>%s</h1></html>" % (h['id'], h['id'], h['name'])).encode()


# ---- Agoda ------------------------------------------------------------------------------------
def agoda(path, q, body):
    if path.endswith('/Review/ReviewComments'):
        p = json.loads(body or b'{}')
        h = find_hotel('agoda', str(p.get('hotelId', '')))
        if h is None:
            return 'application/json', b'{"comments":[]}'
        langs = [str(x) for x in p.get('filters', {}).get('language', [])]
        rows = [r for r in sorted(h['reviews'], key=lambda r: r['date'], reverse=True) if not langs or r['lang'] in langs]
        page, size = int(p.get('page', 1)), int(p.get('pageSize', 20))
        comments = []
        for r in rows[(page - 1) * size:page * size]:
            c = {'providerId': 332, 'hotelReviewId': r['id'], 'reviewDate': r['date'], 'reviewComments': r['text'], 'reviewTitle': r['title'],
                 'checkInDate': r['checkin'], 'checkOutDate': r['checkout'], 'rating': r['rating'],
                 'reviewerInfo': {'displayMemberName': r['writer'], 'countryName': r['country']}}
            if r.get('reply'):
                c.update({'responseText': r['reply']['text'], 'responderName': r['reply']['writer'], 'responseDate': r['reply']['date']})
            comments.append(c)
        items = [{'key': l, 'count': sum(1 for r in h['reviews'] if r['lang'] == l)} for l in sorted({r['lang'] for r in h['reviews']})]
        return 'application/json; charset=utf-8', json.dumps({'reviewFilterAndSort': [{'providerId': 332, 'filters': [{'type': 2, 'filterItems': items}]}],
                                                              'comments': comments}, ensure_ascii=False).encode()
    h = find_hotel('agoda', path)
    if h is None:
        return None
    return 'text/html; charset=utf-8', ('<html><a href="/api/review?hotel_id=%s&lang=ko">%s</a></html>' % (h['id'], h['name'])).encode()


# ---- TripAdvisor ------------------------------------------------------------------------------
def trip_rank(h):
    city = [x for x in hotels('tripadvisor') if x['city'] == h['city']]
    avg = lambda x: sum(r['rating'] for r in x['reviews']) / max(len(x['reviews']), 1)
    rank = sorted(city, key=avg, reverse=True).index(h) + 1
    counts = [sum(1 for r in h['reviews'] if round(r['rating']) == n) for n in range(1, 6)]
    return rank, len(city), counts


def tripadvisor(path, q, body):
    if path.startswith('/data/graphql/batched'):
        out = []
        for op in json.loads(body or b'[]'):
            v = op.get('variables', {})
            h = find_hotel('tripadvisor', str(v.get('locationId', '')))
            if h is None:
                out.append({'data': {'locations': []}})
                continue
            rank, total, counts = trip_rank(h)
            offset, limit = int(v.get('offset', 0)), int(v.get('limit', 5))
            reviews = []
            for r in sorted(h['reviews'], key=lambda r: r['date'], reverse=True)[offset:offset + limit]:
                x = {'id': r['id'], 'absoluteUrl': 'https://www.tripadvisor.co.kr/ShowUserReviews-d%s-r%s.html' % (h['id'], r['id']),
                     'publishedDate': r['date'], 'createdDate': r['date'], 'language': r['lang'], 'text': r['text'], 'title': r['title'],
                     'rating': r['rating'], 'userProfile': {'username': r['writer']}, 'socialStatistics': {'likeCount': r.get('likes', 0)}}
                if r.get('stay'):
                    x['tripInfo'] = {'stayDate': r['stay'], 'tripType': r.get('tripType', '')}
                if r.get('roomTip'):
                    x['roomTip'] = r['roomTip']
                if r.get('reply'):
                    x['mgmtResponse'] = {'publishedDate': r['reply']['date'], 'text': r['reply']['text'],
                                         'connectionToSubject': r['reply']['connection'], 'username': r['reply']['writer']}
                reviews.append(x)
            loc = {'locationId': int(h['id']), 'name': h['name'], 'parent': {'name': h['city']},
                   'popIndexDetails': {'popIndexRank': rank, 'popIndexTotal': total},
                   'reviewAggregations': {'ratingCounts': counts}, 'reviewList': {'totalCount': len(h['reviews']), 'reviews': reviews}}
            out.append({'data': {'locations': [loc]}})
        return 'application/json; charset=utf-8', json.dumps(out, ensure_ascii=False).encode()
    if path in ('', '/'):
        return 'text/html', b'<html><body>tripadvisor</body></html>'
    h = find_hotel('tripadvisor', path)
    if h is None:
        return None
    rank, total, counts = trip_rank(h)
    blob = '{"accommodationCategory":"HOTEL","parent":{"name":"%s"},"popIndexDetails":{"popIndexRank":%d,"popIndexTotal":%d},"ratingCounts":[%s]}' % (
        json.dumps(h["city"])[1:-1], rank, total, ','.join(map(str, counts)))
    return 'text/html; charset=utf-8', ('<html><script>window.__DATA__ = %s;</script><h1>%s</h1></html>' % (blob, h['name'])).encode()


SITES = {'news.naver.com': naver, 'comment.news.naver.com': naver_comment, 'www.yelp.com': yelp, 'www.booking.com': booking,
         'www.expedia.co.kr': expedia, 'www.agoda.com': agoda, 'www.tripadvisor.co.kr': tripadvisor}


class Handler(BaseHTTPRequestHandler):
    def answer(self, body):
        parts = urlsplit(self.path)
        host, _, rest = parts.path.lstrip('/').partition('/')
        charset = 'euc-kr' if host.endswith('naver.com') and 'api/' not in rest else 'utf-8'
        q = parse_qs(parts.query, encoding=charset, keep_blank_values=True)
        site = SITES.get(host)
        result = site('/' + rest, q, body) if site else None
        if result is None:
            self.send_response(404)
            self.end_headers()
            return
        ctype, data = result
        self.send_response(200)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(data)))
        self.send_header('Set-Cookie', 'visit=%d; Path=/' % int(time.time()))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        self.answer(None)

    def do_POST(self):
        self.answer(self.rfile.read(int(self.headers.get('Content-Length', 0) or 0)))

    def log_message(self, fmt, *args):
        sys.stderr.write('%s %s\n' % (self.command, self.path))


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
